% Definitions for the MetaPost output of Script and Uebungen2011 that plain MetaPost and
% graph.mp lack. Render that output with this file beside it: mpost -tex=latex figures.mp

% the colour of node backgrounds
color yellow;
yellow = (1,1,0);

% a rectangle around picture p, centred on the origin, as label() centres p on its point
vardef makeborder(expr p) =
  bbox p shifted -center p
enddef;
